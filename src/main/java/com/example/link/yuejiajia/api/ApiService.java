/*
 * Empty Retrofit service interface from which RetrofitClient creates its service proxies.
 */
package com.example.link.yuejiajia.api;

public interface ApiService {
}
