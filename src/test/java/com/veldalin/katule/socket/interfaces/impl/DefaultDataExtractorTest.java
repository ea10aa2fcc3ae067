/*
 * Checks that DefaultDataExtractor returns three whole frames in order when their byte stream is
 * split into two chunks at every possible offset. The extractor must therefore keep a partial
 * frame from the first extract call and complete it with the second.
 */
package com.veldalin.katule.socket.interfaces.impl;

import com.veldalin.garage.bean.ServerSecondOrderResult;
import com.veldalin.business.constants.BusiConstants.SecondOrderResult;
import com.veldalin.katule.socket.client.ClientDataRaw;
import com.veldalin.katule.socket.client.DataPacket;
import com.veldalin.katule.socket.core.ByteUtils;
import com.veldalin.katule.socket.core.Command;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class DefaultDataExtractorTest {

    /** Three frames in one stream, as TCP may cut it into two reads anywhere. */
    @Test
    public void framesComeOutWholeWhereverTheStreamIsCut() {
        byte[] beat = DataPacket.wrap(Command.SERVER_HEART_BEAT, null).finalBytesToSend;
        byte[] win = DataPacket.wrap(Command.SERVER_SECOND_ORDER_RESULT,
                new ServerSecondOrderResult(10009L, SecondOrderResult.WIN)).finalBytesToSend;
        byte[] stream = ByteUtils.concatAll(beat, win, beat);
        // cut runs from 0 to stream.length inclusive, covering an empty first or second chunk as
        // well as cuts inside a length field, a header or a body.
        for (int cut = 0; cut <= stream.length; cut++) {
            // A new extractor for each cut, so no leftover bytes carry over from the previous
            // iteration.
            DefaultDataExtractor extractor = new DefaultDataExtractor();
            List<ClientDataRaw> frames = new ArrayList<>(extractor.extract(ByteUtils.subArray(stream, 0, cut)));
            frames.addAll(extractor.extract(ByteUtils.subArray(stream, cut, stream.length)));
            assertEquals("cut at " + cut, 3, frames.size());
            assertEquals(Command.SERVER_SECOND_ORDER_RESULT, frames.get(1).getCmd());
            // The body is compared as exact JSON text, so field order and the absence of spaces
            // matter.
            assertEquals("{\"orderSn\":10009,\"result\":\"WIN\"}", frames.get(1).getData());
            assertEquals(Command.SERVER_HEART_BEAT, frames.get(2).getCmd());
        }
    }
}
