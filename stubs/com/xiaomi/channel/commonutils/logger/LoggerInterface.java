// Stand-in for the MiPush SDK's LoggerInterface (the SDK is not served).
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void log(String message);

    void log(String message, Throwable throwable);

    void setTag(String tag);
}
