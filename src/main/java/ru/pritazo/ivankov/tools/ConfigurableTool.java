package ru.pritazo.ivankov.tools;

/**
 * A tool that prepares graph elements on load and restores them on unload.
 */
public interface ConfigurableTool {
  /**
   * do some initialization and change some settings on load tool.
   */
  void configureTool();

  /**
   * return graph elements to previous state.
   */
  void unloadTool();
}
