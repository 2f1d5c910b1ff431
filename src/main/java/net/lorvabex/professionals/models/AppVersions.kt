/*
 * Gson-mapped version strings for Android and iOS. Each platform has a latest version plus
 * separate pat and doc minimums, all strings, so comparing them needs parsing beyond plain string
 * order.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppVersions(
    @SerializedName("android_latest_version")
    val androidLatestVersion: String,
    @SerializedName("android_min_pat_version")
    val androidMinPatVersion: String,
    @SerializedName("android_min_doc_version")
    val androidMinDocVersion: String,
    @SerializedName("ios_latest_version")
    val iosLatestVersion: String,
    @SerializedName("ios_min_pat_version")
    val iosMinPatVersion: String,
    @SerializedName("ios_min_doc_version")
    val iosMinDocVersion: String
)
