// Stand-in for FML's IConfigSpec (not the real loader): what a mod registers as its config.
package net.neoforged.fml.config;

public interface IConfigSpec {
}
