package com.normenia.Librarian;

import androidx.fragment.app.Fragment;

/** A dashboard tab; its screen is not part of this program. */
public class LibrarianHomeFrag extends Fragment {
}
