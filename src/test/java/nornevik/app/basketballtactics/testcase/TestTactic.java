package nornevik.app.basketballtactics.testcase;

import nornevik.app.basketballtactics.data.Tactic;

/**
 * The model that TestTacticExtension turns into a string.
 */
public class TestTactic extends Tactic {
}
