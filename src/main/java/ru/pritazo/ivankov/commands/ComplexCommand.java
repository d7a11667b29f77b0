/*
 * Chains two commands as one, running first then second on execute.
 */
package ru.pritazo.ivankov.commands;

/**
 * Two commands executed and undone as one.
 */
public class ComplexCommand implements Command {
	private Command first;
	private Command second;

	public ComplexCommand(Command first, Command second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public void execute() {
		first.execute();
		second.execute();
	}

	@Override
	public void undo() {
		// Undo runs in reverse order, so second's changes are undone before first's.
		second.undo();
		first.undo();
	}
}
