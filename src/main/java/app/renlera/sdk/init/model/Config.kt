/*
 * Groups an RPC endpoint string with three Long timing values.
 */
package app.renlera.sdk.init.model

data class Config(
    val rpcEndpoint: String,
    val localTargetingRefreshTime: Long,
    val remoteTargetingRefreshTime: Long,
    val eventSubmissionTime: Long,
)
