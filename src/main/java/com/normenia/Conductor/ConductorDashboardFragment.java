package com.normenia.Conductor;

import androidx.fragment.app.Fragment;

/** A dashboard tab; its screen is not part of this program. */
public class ConductorDashboardFragment extends Fragment {
}
