package com.normenia.student.students_new;

import androidx.fragment.app.Fragment;

/** A dashboard tab; its screen is not part of this program. */
public class StudentsProfileFragment extends Fragment {
}
