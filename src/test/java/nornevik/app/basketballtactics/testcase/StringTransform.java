/*
 * Lets an object expose a model, replace it, and render it as a string.
 */
package nornevik.app.basketballtactics.testcase;

public interface StringTransform {
	public Object getModel();
	public void setModel(Object model);
	public String convertToString();

}
