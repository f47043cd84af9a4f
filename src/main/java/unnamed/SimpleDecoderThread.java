/*
 * Runs a QueuedDecoder on its own named thread, calling decodeNext repeatedly until it returns
 * false.
 */
package unnamed;

public final class SimpleDecoderThread extends Thread{

    public SimpleDecoderThread(QueuedDecoder queuedDecoder)
    {
        super("ExoPlayer:SimpleDecoder");
        decoder = queuedDecoder;
    }

    public final void run()
    {
        QueuedDecoder queuedDecoder = decoder;
        try
        {
            while(queuedDecoder.decodeNext()) ;
        }
        catch(InterruptedException interruptedexception)
        {
            // An interruption is rethrown unchecked, ending the thread with an uncaught exception.
            throw new IllegalStateException(interruptedexception);
        }
    }

	public final QueuedDecoder decoder;
    
}
