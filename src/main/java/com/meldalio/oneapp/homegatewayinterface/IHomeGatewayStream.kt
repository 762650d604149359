package com.meldalio.oneapp.homegatewayinterface

/**
 * The home gateway's stream that its setup screens tell which setup step to show next.
 */
interface IHomeGatewayStream {

    fun emitSetupGatewayScreen(step: HgwSetupStep)
}
