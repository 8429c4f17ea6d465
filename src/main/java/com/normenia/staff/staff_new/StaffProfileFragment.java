package com.normenia.staff.staff_new;

import androidx.fragment.app.Fragment;

/** A dashboard tab; its screen is not part of this program. */
public class StaffProfileFragment extends Fragment {
}
