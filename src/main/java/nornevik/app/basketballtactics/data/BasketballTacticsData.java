/*
 * Empty common supertype shared by the Location, Player and Scene records.
 */
package nornevik.app.basketballtactics.data;

public abstract class BasketballTacticsData {
}
