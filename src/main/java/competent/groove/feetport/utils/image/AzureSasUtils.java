/*
 * Turns stored file paths into URLs that can be fetched, adding a short-lived read-only SAS token
 * when the company's file store is Azure Blob. resolveFileUrl decides whether a token is needed,
 * and generateSasUrl builds a container client from the company's fields and signs the token.
 */
package competent.groove.feetport.utils.image;

import com.azure.storage.blob.BlobContainerClient;
import com.azure.storage.blob.BlobContainerClientBuilder;
import com.azure.storage.blob.sas.BlobContainerSasPermission;
import com.azure.storage.blob.sas.BlobServiceSasSignatureValues;

import competent.groove.feetport.data.db.model.Company;

import com.azure.storage.common.StorageSharedKeyCredential;

import java.time.OffsetDateTime;

public class AzureSasUtils {
    /**
     * The company fields are read as the account name, the account key and the container name, in
     * that order, so the storage settings must be stored under those getters.
     */
    public static String generateSasUrl(String path, Company company) {
        String bucket = company.getFs_bucket();
        String accountKey = company.getAws_identity_pool_id();
        String container = company.getAws_region();

        BlobContainerClient containerClient = new BlobContainerClientBuilder().endpoint(String.format("https://%s.blob.core.windows.net", bucket)).containerName(container).credential(new StorageSharedKeyCredential(bucket, accountKey)).buildClient();

        BlobContainerSasPermission permission = new BlobContainerSasPermission();
        permission.setReadPermission(true);
        permission.setListPermission(false);
        permission.setWritePermission(false);

        // Generate the SAS token with the defined expiry and permissions
        OffsetDateTime expirationTime = OffsetDateTime.now().plusSeconds(5 * 60);
        BlobServiceSasSignatureValues sasValues = new BlobServiceSasSignatureValues(expirationTime, permission);

        String sasToken = containerClient.generateSas(sasValues);
        String tokenMessage = "Token : "+sasToken;
        String signedUrl= path +"?"+sasToken;
        // The token is appended after "?", which assumes path has no query string of its own.
        return path+"?"+sasToken;
    }

    public static String resolveFileUrl(String filePath, Company company){
        // Null gives an empty string. A path without "http" is returned unchanged. A web URL is
        // signed only for the "azure-blob" protocol and otherwise falls through to be returned as
        // is.
        if(filePath != null){
            if(filePath.contains("http") || filePath.contains("https")){
                // getFs_protocol must not be null here, or this call throws.
                if(company.getFs_protocol().equalsIgnoreCase("azure-blob")) {
                    return generateSasUrl(filePath, company);
                }
            }
            else{
                return filePath;
            }
        }
        else {
            return "";
        }

        return filePath;
    }
}
