package com.ixriro.iflydown.database.dao;

/**
 * Access to the commandTemplates and templateShortcuts tables, served by the
 * CommandTemplateDao_Impl helper classes.
 */
public interface CommandTemplateDao {
}
