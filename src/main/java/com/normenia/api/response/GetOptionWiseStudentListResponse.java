package com.normenia.api.response;

/** Students who have completed an online test. */
public class GetOptionWiseStudentListResponse extends ListResponse<GetSubmitttedStudentListResponse.ParametersBean> {
}
