/**
 * Runs loops over a level field: main builds a Shapes and calls work, which changes level and
 * prints through show.
 */
public class Shapes
{
	int level;

	public Shapes() {
		level = 0;
	}

	int twice(int n) {
		return n * 2;
	}

	void work() {
		for (int i = 0; i < 2; i++) {
			level = twice(i);
		}
		while (level < 5) {
			level++;
		}
		do {
			level--;
		} while (level > 3);
		// Only j = 1 reaches show, since j = 0 skips and j = 2 ends the loop, so "j" prints once.
		for (int j = 0; j < 3; j++) {
			if (j == 0) continue;
			if (j == 2) break;
			show("j");
		}
	}

	void show(String s) {
		System.out.println(s);
	}

	public static void main(String[] args) {
		Shapes objShapes = new Shapes();
		objShapes.work();
	}

	public void finalize() {
	}
}
