/**
 * Accumulates integers into total; main adds 1 then 2 through add, leaving total at 3.
 */
public class Counter
{
	int total;

	public Counter() {
		total = 0;
	}

	void add(int n) {
		total = total + n;
	}

	public static void main(String[] args) {
		Counter objCounter = new Counter();
		for (int i = 1; i < 3; i++) {
			objCounter.add(i);
		}
	}

	public void finalize() {
	}
}
