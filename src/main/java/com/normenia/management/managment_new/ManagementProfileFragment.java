package com.normenia.management.managment_new;

import androidx.fragment.app.Fragment;

/** A dashboard tab; its screen is not part of this program. */
public class ManagementProfileFragment extends Fragment {
}
