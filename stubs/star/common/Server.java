// Stand-in for the host's server connection, as far as its output is concerned.
package star.common;

public class Server {

    private final String _outputName;

    public Server(String outputName) {
        _outputName = outputName;
    }

    /** The name of the server's main output. */
    public String getOutputName() {
        return _outputName;
    }
}
