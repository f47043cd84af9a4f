// Stand-in: the media engine's media load data contract; its callers read only its data type code, which the engine keeps as 0 (unknown).
package unnamed;

public interface ResultCallback {
    int code = 0;
}
