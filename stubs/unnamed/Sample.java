// Stand-in: small working replacement for one sample of the sliding weighted percentile (arrival index, weight, value).
package unnamed;

public class Sample {
    public int index;
    public int weight;
    public float value;
}
