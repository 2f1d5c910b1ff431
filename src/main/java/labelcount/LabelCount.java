/*
 * Pairs a text label with a count; both fields are null when the no-argument constructor is used.
 */
package labelcount;

public final class LabelCount {
	public String label = null;
	public Integer count = null;
	
	
	public LabelCount() {
		super();
	}

	public LabelCount(String label, Integer count) {
		super();
		this.label = label;
		this.count = count;
	}
	
}
