package app.resources;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import app.resources.hs;
import app.resources.hw;

public class UnsupportedClient extends hs {
    private final String message;

    /**
     * The message is stored as given and reused for every exception.
     */
    public UnsupportedClient(String message) {
        this.message = message;
    }

    @Override
    public void ॱ() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void ॱॱ() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void ʼ() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void ˎ(hs.If listener) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void ˋ(hs.If listener) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public ConnectionResult ᐝ() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public boolean ˏॱ() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public hw<Status> ʽ() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public boolean ʻ() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void ˎ(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        throw new UnsupportedOperationException(this.message);
    }
}
