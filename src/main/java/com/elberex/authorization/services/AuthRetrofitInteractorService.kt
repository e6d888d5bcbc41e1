/*
 * Declares the one Retrofit call that posts the user info form as multipart and reads the JSON
 * answer into VerifyUserInfoBean.
 */
package com.elberex.authorization.services

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AuthRetrofitInteractorService {
    /**
     * Sends the user info fields (type -> input) and the chosen groups (category id -> group id),
     * each as a JSON part.
     */
    @Multipart
    @POST("api/user/verify")
    suspend fun verifyUserInfo(
        @Part("data") data: Map<String, String>,
        @Part("groups") groups: Map<String, Int>
    ): VerifyUserInfoBean
}

/**
 * The server's answer; its error log maps a field to its message.
 */
class VerifyUserInfoBean(val error: Error?) {
    /**
     * Null when the answer's JSON has no log, because Gson leaves a missing field unset.
     */
    class Error(val log: Map<String, Any>?)
}
