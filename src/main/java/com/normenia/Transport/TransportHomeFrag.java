package com.normenia.Transport;

import androidx.fragment.app.Fragment;

/** A dashboard tab; its screen is not part of this program. */
public class TransportHomeFrag extends Fragment {
}
