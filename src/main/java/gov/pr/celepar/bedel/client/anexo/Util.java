package gov.pr.celepar.bedel.client.anexo;

import java.util.Collection;

import org.apache.axis.Message;
import org.apache.axis.attachments.AttachmentPart;
import org.apache.axis.attachments.Attachments;

/**
 * Métodos comuns a Consumidor e Provedor.
 */
public class Util {

	/**
	 * Recupera os anexos de uma mensagem; um vetor vazio quando não há nenhum.
	 */
	public static AttachmentPart[] getMessageAttachments(Message message) throws Exception {
		Attachments anexos = message.getAttachmentsImpl();
		if (anexos == null) {
			return new AttachmentPart[0];
		}
		Collection<?> partes = anexos.getAttachments();
		return partes.toArray(new AttachmentPart[partes.size()]);
	}
}
