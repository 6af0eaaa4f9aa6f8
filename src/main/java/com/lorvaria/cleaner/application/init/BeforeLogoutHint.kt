/*
 * Runs before logout through the SDK hook, sending one tracking event whose name goes through
 * StringDecoder.
 */
package com.lorvaria.cleaner.application.init

import com.xm.ark.adcore.logout.IBeforeLogoutHint

import unnamed.EventTracker3
import unnamed.StringDecoder

class BeforeLogoutHint : IBeforeLogoutHint {
    override fun run() {
        EventTracker3.trackEvent(StringDecoder.decode(""))
    }
}
