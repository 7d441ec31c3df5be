package com.ixriro.iflydown.database.dao;


import com.ixriro.iflydown.database.models.CommandTemplate;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Write task for one CommandTemplate: classId 0 inserts it through the owner's insertion adapter,
 * and any other value updates it through the owner's update adapter.
 */
public final class CommandTemplateDao_Impl$7 implements Callable<Unit> {
  public final int classId;

  public final CommandTemplateDao_Impl owner;

  public final CommandTemplate item;

  public CommandTemplateDao_Impl$7(CommandTemplateDao_Impl owner, CommandTemplate item, int classId) {
    this.classId = classId;
    this.owner = owner;
    this.item = item;
  }

  @Override
  public Unit call() {
    switch (classId) {
      case 0: {
        owner.__db.beginTransaction();
        // The commit is marked only after the write returns. A thrown write leaves the transaction
        // unmarked when finally ends it.
        try {
          owner.__insertionAdapterOfCommandTemplate.insert(item);
          owner.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          owner.__db.endTransaction();
        }
      }
      default:  {
        owner.__db.beginTransaction();
        try {
          owner.__updateAdapterOfCommandTemplate.handle(item);
          owner.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          owner.__db.endTransaction();
        }
      }
    }
  }
}
