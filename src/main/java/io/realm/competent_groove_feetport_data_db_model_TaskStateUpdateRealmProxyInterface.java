/*
 * Exposes the get/set methods for a task state change: numeric ids, state, stage and timestamp as
 * primitives, with action, territory, coordinates, canonical name and form id as Strings.
 * Primitive fields read 0 until set and cannot be null.
 */
package io.realm;

/**
 * Accessor contract for the TaskStateUpdate fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_TaskStateUpdateRealmProxyInterface {
    /**
     * id and stage_action_id are longs, while state and stage are ints, so values passed between
     * them need the matching widening or casting.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$action_unq_id();
    public void realmSet$action_unq_id(String value);
    public String realmGet$territory();
    public void realmSet$territory(String value);
    /**
     * latitude and longitude are text, so a caller parses them before any numeric use.
     */
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public long realmGet$stage_action_id();
    public void realmSet$stage_action_id(long value);
    public String realmGet$unq_id();
    public void realmSet$unq_id(String value);
    public int realmGet$state();
    public void realmSet$state(int value);
    public String realmGet$canonical_name();
    public void realmSet$canonical_name(String value);
    public int realmGet$stage();
    public void realmSet$stage(int value);
    /**
     * timestamp is a long with no unit declared here.
     */
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
    public String realmGet$form_id();
    public void realmSet$form_id(String value);
}
