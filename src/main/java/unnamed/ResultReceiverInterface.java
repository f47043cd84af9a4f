package unnamed;

/** The result receiver binder interface implemented by ResultReceiverStub. */
public interface ResultReceiverInterface extends RemoteResultCallback {
}
