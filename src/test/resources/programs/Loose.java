// no main, a first statement that is no expression, and a for loop without braces
public class Loose
{
	int i;

	int count() {
		if (i > 0)
			return i;
		// Only reached when i is 0 or less; adds 0 and then 1.
		for (int k = 0; k < 2; k++)
			i = i + k;
		return i;
	}
}
