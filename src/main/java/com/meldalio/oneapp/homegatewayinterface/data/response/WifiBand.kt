/*
 * Lists the two Wi-Fi bands, which Gson reads and writes as their band label strings.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class WifiBand(value: String): Serializable {
  @SerializedName(value = "2.4 Ghz")TWO_DOT_FOUR_GHZ("2.4 Ghz"),
  @SerializedName(value = "5.0 Ghz")FIVE_GHZ("5.0 Ghz")
}
