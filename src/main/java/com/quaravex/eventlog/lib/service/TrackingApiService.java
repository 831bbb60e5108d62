/*
 * Retrofit contract: sendEvent posts one TrackingEvent as the request body to the events path and
 * returns a Call that has not run yet.
 */
package com.quaravex.eventlog.lib.service;

import com.quaravex.eventlog.lib.models.TrackingEvent;
import com.quaravex.eventlog.lib.models.TrackingResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrackingApiService {

    @POST("events")
    Call<TrackingResponse> sendEvent(@Body TrackingEvent event);
}
