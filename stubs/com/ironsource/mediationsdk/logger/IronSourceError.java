/* Stand-in for IronSource's error (com.ironsource.mediationsdk.logger.IronSourceError). */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    /**
     * Code and message are dropped here; the SDK's error keeps both for getErrorCode and
     * getErrorMessage.
     */
    public IronSourceError(int code, String message) {
    }
}
