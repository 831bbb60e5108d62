package com.quaravex.eventlog.lib.service;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one client of the tracking server. The server is used only while
 * EventConfig's quaravex tracking is on.
 */
public class TrackingService {

    public static final String BASE_URL = "https://events.example/";

    private static volatile TrackingApiService instance;

    public static TrackingApiService getInstance() {
        if (instance == null) {
            synchronized (TrackingService.class) {
                if (instance == null) {
                    instance = new Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(TrackingApiService.class);
                }
            }
        }
        return instance;
    }
}
