/*
 * Undoable edit contract: execute applies a change, undo reverses it.
 */
package ru.pritazo.ivankov.commands;

public interface Command {
	void execute();
	void undo();
}
