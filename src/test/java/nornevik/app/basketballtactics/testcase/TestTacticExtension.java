/*
 * A TestTactic that acts as its own StringTransform model: getModel returns the object itself,
 * setModel copies the id and name from another TestTactic, and init sets id 2 and name test2.
 */
package nornevik.app.basketballtactics.testcase;

public class TestTacticExtension extends TestTactic implements StringTransform{
	public void init() {
		setId(2);
		setName("test2");
	}
	/**
	 * Returns Name and Id of Model as String.
	 * 
	 * @return constructed String
	 */
	@Override
	public String convertToString() {
		return "String : " + getId() + " " + getName();
	}

	@Override
	public TestTactic getModel() {
		return this;
	}

	@Override
	public void setModel(Object model) {
		// Throws ClassCastException if the model is not a TestTactic.
		TestTactic testTactic = (TestTactic)model;
		
		this.setId(testTactic.getId());
		this.setName(testTactic.getName());
	}
}
