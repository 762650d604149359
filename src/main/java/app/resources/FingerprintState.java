package app.resources;

import android.content.Context;

import androidx.core.os.CancellationSignal;

import javax.inject.Inject;

/**
 * The state of the fingerprint authentication of one card: the reader, the signal that cancels
 * the running attempt, and whether the attempt was stopped (errors reported after a stop are not
 * shown).
 */
public final class FingerprintState {
    public final FingerprintHelper fingerprintHelper;
    public CancellationSignal cancellationSignal;
    public boolean stopped;

    @Inject
    public FingerprintState(Context context) {
        this.fingerprintHelper = new FingerprintHelper(context);
    }
}
