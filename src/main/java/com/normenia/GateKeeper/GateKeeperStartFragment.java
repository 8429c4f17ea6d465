package com.normenia.GateKeeper;

import androidx.fragment.app.Fragment;

/** A dashboard tab; its screen is not part of this program. */
public class GateKeeperStartFragment extends Fragment {
}
