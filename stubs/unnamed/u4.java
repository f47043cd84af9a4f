// Stand-in: an engine type kept under its obfuscated name; its callers only pass it along and use no member.
package unnamed;

public class u4 {
}
