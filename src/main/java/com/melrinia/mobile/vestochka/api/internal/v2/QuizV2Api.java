/*
 * Declares the version 2 quiz calls for Retrofit: fetch one quiz, post answers, and fetch quiz
 * states. Every call carries the recipient-id header and the sign header.
 */
package com.melrinia.mobile.vestochka.api.internal.v2;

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

public interface QuizV2Api {

    /**
     * The quiz id is placed in the URL path and the notification id is sent as a query parameter.
     */
    @GET("recipient/v2/questionnaires/{quizId}")
    o_2<Quiz> getQuiz(@Path("quizId") long quizId,
                      @Query("notificationId") long notificationId,
                      @Header("Melrinia-Recipient-Id") long instanceId,
                      @Header("Melrinia-Sign") String sign);

    /**
     * Unlike version 3, the quiz id goes in the query string here. The static header fixes the
     * JSON content type, and the converter serializes the answer map as the body.
     */
    @Headers("Content-Type:application/json")
    @POST("recipient/v2/quizzes/answers")
    b_2 postQuizAnswers(@Query("quizId") long quizId,
                        @Body Map<String, Object> requestAnswer,
                        @Header("Melrinia-Recipient-Id") long instanceId,
                        @Header("Melrinia-Sign") String sign);

    /**
     * All ids go into one string query parameter, so combining several ids into that string is
     * left to the caller.
     */
    @GET("recipient/v2/questionnaires/list/states")
    o_2<List<QuizState>> getQuizStates(@Query("quizIds") String quizzesIds,
                                       @Header("Melrinia-Recipient-Id") long instanceId,
                                       @Header("Melrinia-Sign") String sign);
}
