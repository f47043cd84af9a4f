// Stand-in: the media engine's stream timeline (obfuscated name) as its callers name it; they use none of its members, so it holds none.
package unnamed;

public class l0011l {
}
