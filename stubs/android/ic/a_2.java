// Stand-in for io.reactivex.schedulers.Schedulers under the name the code uses: b is the io scheduler.
package ic;

public final class a_2 {
    public static final dc.b_2 b = new dc.b_2();

    private a_2() {
    }
}
