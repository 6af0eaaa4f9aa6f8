/*
 * Stateless RxJava Consumer shared through INSTANCE. It ignores the emitted item, reads
 * FloatAdView.status and sends two button-click statistics events.
 */
package unnamed;

import com.lorvaria.cleaner.view.FloatAdView;

public final class FloatAdConsumer implements io.reactivex.functions.Consumer {
    public static final FloatAdConsumer INSTANCE = new FloatAdConsumer();

    @Override
    public final void accept(Object obj) {
        int status = FloatAdView.status;
        StatEventReporter.reportButtonClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        StatEventReporter.reportButtonClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }
}
