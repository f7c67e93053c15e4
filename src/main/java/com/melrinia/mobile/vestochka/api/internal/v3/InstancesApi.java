/*
 * Declares the version 3 calls that list the recipient's device instances, list new ones, and
 * remove one instance by id. Each call carries the calling instance id and a sign header.
 */
package com.melrinia.mobile.vestochka.api.internal.v3;

import ad.b_2;
import ad.o_2;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import dto.DeviceSessionInfo;

public interface InstancesApi {

    /**
     * Two instance ids are involved: the path names the instance to remove, and the header names
     * the instance making the request.
     */
    @DELETE("recipient/v3/instances/{targetInstanceId}")
    b_2 blockInstance(@Path("targetInstanceId") long instanceId,
                      @Header("Melrinia-Recipient-Instance-Id") long sourceInstanceId,
                      @Header("Melrinia-Sign") String signValue);

    /**
     * The caller's time value is sent as the ts query parameter.
     */
    @GET("recipient/v3/instances")
    o_2<List<DeviceSessionInfo>> getInstances(@Query("ts") long timeMillis,
                                              @Header("Melrinia-Recipient-Instance-Id") long instanceId,
                                              @Header("Melrinia-Sign") String signValue);

    /**
     * The response elements are typed only as Object, so callers get whatever the converter
     * produces for each element.
     */
    @GET("recipient/v3/instances/new")
    o_2<List<Object>> getNewInstances(@Query("ts") long now,
                                      @Header("Melrinia-Recipient-Instance-Id") long id,
                                      @Header("Melrinia-Sign") String signValue);
}
