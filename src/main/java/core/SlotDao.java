package core;

/** One of the database's data access objects; no caller queries through it yet. */
public interface SlotDao {
}
