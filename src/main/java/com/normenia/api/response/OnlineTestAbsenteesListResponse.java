package com.normenia.api.response;

/** A class's students with whether each has taken an online test. */
public class OnlineTestAbsenteesListResponse extends ListResponse<GetSubmitttedStudentListResponse.ParametersBean> {
}
