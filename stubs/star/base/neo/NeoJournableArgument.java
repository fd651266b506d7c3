// Stand-in for the host's NeoJournableArgument: an argument written into a journal line.
package star.base.neo;

public interface NeoJournableArgument {
}
