/*
 * Declares the version 3 quiz calls, which mirror the version 2 set but identify the caller with
 * the recipient-instance header.
 */
package com.melrinia.mobile.vestochka.api.internal.v3;

import ad.b_2;
import ad.o_2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

import dto.Quiz;
import dto.QuizState;

public interface QuizV3Api {

    /**
     * Same shape as the version 2 call: the quiz id goes in the path and the notification id in
     * the query string.
     */
    @GET("recipient/v3/questionnaires/{quizId}")
    o_2<Quiz> getQuiz(@Path("quizId") long quizId,
                      @Query("notificationId") long notificationId,
                      @Header("Melrinia-Recipient-Instance-Id") long recipientInstanceId,
                      @Header("Melrinia-Sign") String sign);

    /**
     * Here the quiz id moves from the query string into the path, while the answer map is still
     * sent as the JSON body.
     */
    @Headers("Content-Type:application/json")
    @POST("recipient/v3/quizzes/{quizId}/answers")
    b_2 postQuizAnswers(@Path("quizId") long quizId,
                        @Body Map<String, Object> requestAnswer,
                        @Header("Melrinia-Recipient-Instance-Id") long recipientInstanceId,
                        @Header("Melrinia-Sign") String sign);

    /**
     * Retrofit turns the list into one quizId parameter per element, so ids 5 and 7 become
     * quizId=5&quizId=7, and an empty list adds no parameter.
     */
    @GET("recipient/v3/questionnaires/states")
    o_2<List<QuizState>> getQuizStates(@Query("quizId") List<Long> quizzesIds,
                                       @Header("Melrinia-Recipient-Instance-Id") long recipientInstanceId,
                                       @Header("Melrinia-Sign") String sign);
}
