/*
 * Hands a registration id to a provider's channel for a RegIdFetcher waiting in fetch.
 */
package app.push

/**
 * 将推送注册凭据发送到提供者的注册凭据通道
 */
internal class RegIdSender(private val regId : String?, private val provider: PushPlatform) {

    suspend fun send(){
        // Skips null or empty ids so a waiting fetch only ever receives a real one.
        if (regId.isNullOrEmpty())
            return

        provider.regidChannel.send(regId)
    }
}
